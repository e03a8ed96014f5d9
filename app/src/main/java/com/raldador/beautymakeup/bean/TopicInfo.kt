package com.raldador.beautymakeup.bean

import java.io.Serializable

/**
 * A topic (tag) of an article; image is the topic's cover, empty where a list doesn't show it.
 */
class TopicInfo(var id: String, var name: String, var image: String = "") : Serializable
