package com.leyun.xiaomiAdapter.usercenter;

public final class MiUserCenter {
    /** The signed-in Mi user's id; empty until the app sets it. */
    public static String userId = "";

    private MiUserCenter() {
    }
}
