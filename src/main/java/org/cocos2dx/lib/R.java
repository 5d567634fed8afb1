package org.cocos2dx.lib;

public final class R {

    private R() {
    }

    public static final class string {

        public static final int done;

        public static final int go;

        public static final int next;

        public static final int search;

        public static final int send;

        private string() {
        }

        static {
            done = 0x7f0b0045;

            go = 0x7f0b0046;

            next = 0x7f0b0054;

            search = 0x7f0b0055;

            send = 0x7f0b0057;
        }
    }
}
