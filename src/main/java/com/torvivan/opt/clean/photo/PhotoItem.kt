package com.torvivan.opt.clean.photo

import androidx.annotation.StringRes
import com.cloud.cleanjunksdk.similar.PicSimilarInfo
import com.torvivan.opt.mylibrary.bean.AceItem

/**
 * One row of the photo / video screen: a group with its count and total bytes. A similar-photo
 * group holds similarItems, every other group aceItems (descStr = path, size = bytes).
 */
class PhotoItem(
    @StringRes val title: Int,
    val similarItems: ArrayList<PicSimilarInfo>? = null,
    val aceItems: ArrayList<AceItem>? = null,
) {
    var count = 0
    var size = 0L
}
