/*
 * Function form of the top-level showInAd value, returning that same object.
 */
package com.torvivan.opt.clean.app

fun getShowInAd(): ShowInAd = showInAd
