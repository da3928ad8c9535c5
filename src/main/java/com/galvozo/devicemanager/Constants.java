/*
 * Holds no members, and its private constructor blocks creating instances.
 */
package com.galvozo.devicemanager;

public final class Constants {

    // 私有构造函数，防止实例化
    private Constants() {
    }

}
