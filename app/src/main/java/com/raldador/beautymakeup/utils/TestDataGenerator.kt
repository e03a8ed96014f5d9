/*
 * Supplies random sample values: a numbered image path, picks from fixed lists of topics,
 * nicknames, names, titles and contents, small numbers, a like flag and a recent timestamp. No
 * state is kept between calls apart from the shared Random, so callers can mix the functions and
 * the properties freely.
 */
package com.raldador.beautymakeup.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random

/**
 * Random sample values for the canned test replies and the sample lists. Each read gives a new
 * value, in either form: getRandomX() or randomX.
 */
object TestDataGenerator {
    private val topics = listOf("日常妆容", "新手化妆", "口红试色", "眼妆教程", "通勤妆", "约会妆", "腮红合集", "平价彩妆")
    private val nikenames = listOf("小鹿", "奶茶不加糖", "桃子汽水", "阿柒", "晚风", "momo", "一颗橙子", "七七酱")
    private val names = listOf("林小雨", "陈可可", "王一一", "赵小美", "李思思", "周晴", "吴桐", "孙月")
    private val titles = listOf("五分钟快速出门妆", "黄皮也能驾驭的口红", "新手画眉不踩雷", "秋冬温柔奶茶妆", "单眼皮眼妆分享", "今日份元气腮红")
    private val contents = listOf(
        "底妆要薄，先用妆前乳打底，再少量多次上粉底。",
        "这支口红薄涂很日常，厚涂气场全开，黄皮也显白。",
        "眉毛先定眉峰，再顺着毛流一根根补空隙，最后用眉粉晕开。",
        "眼影选大地色最不容易出错，眼尾加深，卧蚕提亮。",
        "腮红扫在笑肌偏上的位置，整个人看起来很有气色。"
    )

    /**
     * The upper bound of nextInt is exclusive, so the path runs from note_1.png to note_6.png.
     */
    fun getRandomImageUrl(): String = "images/note_${Random.nextInt(1, 7)}.png"
    fun getRandomTopic(): String = topics.random()
    fun getRandomNikename(): String = nikenames.random()
    fun getRandomName(): String = names.random()
    fun getRandomTitle(): String = titles.random()
    fun getRandomContent(): String = contents.random()
    /**
     * Any value from 0 to 9999.
     */
    fun getRandomNum(): Int = Random.nextInt(0, 10000)
    /**
     * Either "0" or "1", as text rather than a boolean.
     */
    fun getRandomLike(): String = Random.nextInt(0, 2).toString()

    /** A moment in the last 30 days, in the server's yyyy-MM-dd'T'HH:mm:ss.SSS form. */
    fun getRandomTime(): String {
        // The bound is 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, and nextLong never reaches it,
        // so the result falls just after now minus 30 days, up to now itself.
        val time = System.currentTimeMillis() - Random.nextLong(30L * 24 * 60 * 60 * 1000)
        // A new formatter per call, since SimpleDateFormat instances are not safe to share between
        // threads; Locale.US keeps the digits ASCII, and the device's time zone applies with no
        // offset written.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(Date(time))
    }

    val randomImageUrl: String @JvmName("randomImageUrl") get() = getRandomImageUrl()
    val randomTopic: String @JvmName("randomTopic") get() = getRandomTopic()
    val randomNikename: String @JvmName("randomNikename") get() = getRandomNikename()
    val randomName: String @JvmName("randomName") get() = getRandomName()
    val randomTitle: String @JvmName("randomTitle") get() = getRandomTitle()
    val randomContent: String @JvmName("randomContent") get() = getRandomContent()
    val randomNum: Int @JvmName("randomNum") get() = getRandomNum()
    val randomLike: String @JvmName("randomLike") get() = getRandomLike()
    val randomTime: String @JvmName("randomTime") get() = getRandomTime()
}
