package app.listener;

/**
 * The click handler under the name some YHC views use.
 */
public interface ShakeSensor extends ClickHandler {
}
