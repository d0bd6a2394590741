package com.cytadex.braze

/** Marks a screen on which Braze in-app messages are not shown. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class BrazeScreen
