package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.util.EvvitraHandlerUtils;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;

import java.util.concurrent.ExecutorService;

/**
 * Runs a background action (on {@link #executor}) and hands its outcome back on the main thread.
 */
public class MessageDispatcher {
    public ExecutorService executor;

    public interface ActionCallback {
        void onStart();

        void onFailed(EvvitraAdBaseError errorInfo);

        void onSuccess();
    }

    /**
     * Passes a background action's progress to its callback on the main thread.
     */
    public static class ResultHandler {
        private final ActionCallback callback;

        public ResultHandler(ActionCallback callback) {
            this.callback = callback;
        }

        public void sendStart() {
            EvvitraHandlerUtils.instant().post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onStart();
                }
            });
        }

        public void sendSuccess() {
            EvvitraHandlerUtils.instant().post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onSuccess();
                }
            });
        }

        public void sendFailed(final EvvitraAdBaseError errorInfo) {
            EvvitraHandlerUtils.instant().post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onFailed(errorInfo);
                }
            });
        }
    }
}
