/*
 * Kotlin extension helpers for resources and text views. Two of them treat a String as a resource
 * name in the app's own package and decode it to a Bitmap, falling back to a fixed resource name
 * when an exception is thrown. The others style text views: one builds the membership agreement
 * line with a clickable title that opens a web page, one strikes text through, and one takes a
 * one-character surname from a name.
 */
package com.valtavio.mnld.util.user

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.valtavio.mnld.R
import com.valtavio.mnld.ui.WebActivity
import com.tzh.mylibrary.util.general.SpanUtils

/**
 * The resource is looked up by name at runtime, so "banner" resolves to the drawable named banner.
 * The catch only handles thrown exceptions, and then decodes ic_launcher_background instead.
 */
fun String.getBitmapByIdDrawable(context: Context): Bitmap {
    return try {
        BitmapFactory.decodeResource(
            context.resources,
            context.resources.getIdentifier(
                this,
                "drawable",
                context.packageName
            )
        )
    } catch (e: Exception) {
        BitmapFactory.decodeResource(
            context.resources,
            context.resources.getIdentifier(
                "ic_launcher_background",
                "drawable",
                context.packageName
            )
        )
    }

}

/**
 * Same lookup as the drawable version, but in the mipmap type, with icon_logo as the fallback
 * name.
 */
fun String.getBitmapByIdMipmap(context: Context): Bitmap {
    return try {
        BitmapFactory.decodeResource(
            context.resources,
            context.resources.getIdentifier(
                this,
                "mipmap",
                context.packageName
            )
        )
    } catch (e: Exception) {
        BitmapFactory.decodeResource(
            context.resources,
            context.resources.getIdentifier(
                "icon_logo",
                "mipmap",
                context.packageName
            )
        )
    }

}

/**
 * The click span is attached after appending the bracketed agreement title. Tapping it opens
 * WebActivity on CommonParameter.VIP_Url, using the agreement name as the page title.
 */
fun AppCompatTextView.setSpanVip() {
    SpanUtils.with(this)
        .append("已阅读并同意 ")
        .append("《会员协议》")
        .setClickSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.start(
                        widget.context,
                        CommonParameter.VIP_Url,
                        "会员协议"
                    )
                }

                // Here context is the text view's own, since ClickableSpan has none. This replaces
                // the default link colour and removes the underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(context, R.color.color_38b1dc)
                    ds.isUnderlineText = false
                }
            }
        ).create()
}


/**
 * Takes the first UTF-16 unit, so "张三" gives "张". An empty string gives the placeholder "名".
 */
fun String.getSurname(): String {
    return if (this.isNotEmpty()) this.substring(0, 1) else "名"
}


/**
 * The flags are assigned rather than combined, so any other paint flags set earlier on this view
 * are replaced.
 */
fun AppCompatTextView.setStrikeThrough() {
    paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
}
