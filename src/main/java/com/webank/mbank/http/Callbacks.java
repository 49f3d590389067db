/*
 * Declares the callback contract for an HTTP call: Listener's hooks for start, success with a
 * typed result, failure and finish; Callback2 restating them; and ErrorType classifying failures.
 */
package com.webank.mbank.http;

import java.io.IOException;

@SuppressWarnings("ALL")
public interface Callbacks {
    interface Listener<T> {
        void onStart(Callbacks httpCall);

        void onSuccess(Callbacks httpCall, T bean);

        void onFailed(Callbacks httpCall,ErrorType errorType, int errorCode, String errorMsg, IOException error);

        void onFinish();


    }

    /**
     * type() returns a fixed code, not the ordinal. NETWORK is declared first (ordinal 0) but
     * reports 2, and HTTP reports -1.
     */
    enum ErrorType {
        NETWORK(2),
        HTTP(-1),
        SERVER(0),
        LOCAL(1);
        private final int type;

        ErrorType(int type) {
            this.type = type;
        }

        public final int type() {
            return type;
        }
    }

    interface Callback2<T> extends Listener<T> {
        /**
         * 当请求开始时回调
         */
        @Override
        void onStart(Callbacks httpCall);

        /**
         * 当请求错误回调
         * @param errorMsg 错误信息
         */
        @Override
        void onFailed(Callbacks httpCall,ErrorType errorType, int errorCode, String errorMsg, IOException error);

        /**
         * 当请求成功时回调
         */
        @Override
        void onSuccess(Callbacks httpCall, T result);


        @Override
        void onFinish();

    }
}
