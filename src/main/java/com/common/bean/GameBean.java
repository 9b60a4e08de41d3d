package com.common.bean;

import java.io.Serializable;

/**
 * A game entry as the game list shows it: its title and icon URL.
 */
public class GameBean implements Serializable {

    public static class DataDTO {

        public String title;
        public String icon;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }
    }
}
