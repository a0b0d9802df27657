/*
 * Exposes the app's custom permission name as a string constant.
 */
package com.ixtavia.dig;

/**
 * 매니패스트 네임스페이스의 스텁.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.ixtavia.dig.permission.C2D_MESSAGE";
    };
}
