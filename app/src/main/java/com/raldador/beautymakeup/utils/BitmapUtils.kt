/*
 * Builds a watermarked copy of an image and writes bitmaps to files as PNG. The path-and-resource
 * overload decodes both images and delegates to the Bitmap overload. That overload draws the
 * source and then the stretched watermark onto a new ARGB_8888 bitmap of the source's size.
 * saveToSDCard reports success as a Boolean.
 */
package com.raldador.beautymakeup.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import com.raldador.beautymakeup.BmApplication
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class BitmapUtils {
    companion object {

        fun createWatermarkBitmap(src: String, watermark: Int): Bitmap {
            var srcBmp = BitmapFactory.decodeFile(src)
            var waterBmp = BitmapFactory.decodeResource(
                BmApplication.getInstance().resources,
                watermark
            )
            return createWatermarkBitmap(srcBmp, waterBmp)
        }

        /**
         * The watermark is scaled on each axis to the source's size, so it covers the whole image.
         * For example, a 540x960 mark on a 1080x1920 photo gets a scale of 2 and 2, and its aspect
         * ratio is not kept.
         */
        fun createWatermarkBitmap(src: Bitmap, watermark: Bitmap): Bitmap {
            var w = src.width
            var h = src.height
            var ww = watermark.width
            var wh = watermark.height
            var bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            var canvas = Canvas(bitmap)
            canvas.drawBitmap(src, 0f, 0f, null)
            val matrix = Matrix()
            val scaleW = w / ww.toFloat()
            val scaleH = h / wh.toFloat()
            matrix.setScale(scaleW, scaleH)

            canvas.drawBitmap(watermark, matrix, null)

            canvas.save()
            canvas.restore()

            return bitmap
        }

        /** Returns false when the file could not be created or the image was not written. */
        fun saveToSDCard(file: File, bmp: Bitmap): Boolean {
            // PNG is lossless, so compress ignores the quality value of 90.
            var bos: BufferedOutputStream? = null
            try {
                // 关联具体的文件路径  buffer封装了一层提高写的速度
                bos = BufferedOutputStream(FileOutputStream(file))
                // 请求压缩为PNG的图片写到指定的输出流中
                return bmp.compress(Bitmap.CompressFormat.PNG, 90, bos)
            } catch (e: FileNotFoundException) {
                // Only a failure to open the file is caught here; other exceptions from compress
                // propagate after the finally block closes the stream.
                e.printStackTrace()
                return false
            } finally {
                // 流 用过之后记得调用关闭方法
                try {
                    bos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
