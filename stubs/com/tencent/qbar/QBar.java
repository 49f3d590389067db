// Stand-in for the QBar code reader: holds the result type that the decoder hands back.
package com.tencent.qbar;

public final class QBar {
    private QBar() {
    }

    /** One code found in a picture; data is its text. */
    public static class QBarResult {
        public String data;

        public QBarResult(String data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "QBarResult{data=" + data + "}";
        }
    }
}
