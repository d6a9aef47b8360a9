/*
 * Function form of the top-level onBackgroundUtil value, returning that same object.
 */
package com.torvivan.opt.clean.app

fun getOnBackgroundUtil(): OnBackgroundUtil = onBackgroundUtil
