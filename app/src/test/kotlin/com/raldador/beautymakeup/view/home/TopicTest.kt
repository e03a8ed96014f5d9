/*
 * Follows a topic tag from note n1's detail to the topic page. It checks the order of the topic's
 * notes under the default tab and under 最新, then opens one of the notes. The main screen opens
 * first, and the stub server stops after all screens close.
 */
package com.raldador.beautymakeup.view.home

import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.TestSupport
import com.raldador.beautymakeup.view.home.Screens.row
import com.raldador.beautymakeup.view.home.Screens.text
import com.raldador.beautymakeup.view.home.activity.FindOutDetailActivity
import com.raldador.beautymakeup.view.my.activity.TopicActivity
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** A topic's page, opened from a tag on a note's detail. */
@RunWith(RobolectricTestRunner::class)
class TopicTest {
    private val server: StubServer = TestSupport.startServer()

    @After
    fun stop() {
        Screens.closeAll()
        server.stop()
    }

    @Test
    fun topicTagOpensTheTopicsNotesHottestOrNewest() {
        val detail = Screens.openNote(Screens.openMain(), 6) // n1: 日常通勤妆, 新手化妆教程
        // Child 0 of the tag layout is n1's first topic, 日常通勤妆.
        detail.binding.flowLayout.getChildAt(0).performClick()
        val topic = Screens.next(detail, TopicActivity::class.java)
        assertEquals("日常通勤妆", topic.binding.tvGambitName.text.toString())
        val rv = topic.binding.rvGambit
        // Builds the list of titles afresh on each call, in adapter order, so every wait sees the
        // current list.
        fun titles() = (0 until rv.adapter!!.itemCount).map { text(row(rv, it), R.id.tv_title) }
        TestSupport.waitUntil { rv.adapter?.itemCount == 3 }
        assertEquals(listOf("豆沙色口红真的适合所有人吗", "五分钟通勤妆，手残党也能学会", "男生的伪素颜妆容"), titles())

        // once the list has settled, the 最新 tab reloads the notes by time
        TestSupport.waitUntil { topic.binding.refreshLayout.state == RefreshState.None }
        topic.binding.tvNew.performClick()
        // Only the last two notes swap places under 最新: 男生的伪素颜妆容 moves ahead of 五分钟通勤妆, and 豆沙色口红
        // stays first in both orders.
        TestSupport.waitUntil { titles() == listOf("豆沙色口红真的适合所有人吗", "男生的伪素颜妆容", "五分钟通勤妆，手残党也能学会") }

        row(rv, 1).performClick()
        assertEquals("男生的伪素颜妆容", Screens.next(topic, FindOutDetailActivity::class.java).binding.tvTitle.text.toString())
    }
}
