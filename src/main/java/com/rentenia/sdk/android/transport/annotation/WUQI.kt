/*
 * Member-less annotation kept in class files; it carries no javax.inject Qualifier
 * meta-annotation.
 */
package com.rentenia.sdk.android.transport.annotation

@Retention(AnnotationRetention.BINARY)
annotation class WUQI
