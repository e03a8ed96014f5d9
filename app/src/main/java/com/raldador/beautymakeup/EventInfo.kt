package com.raldador.beautymakeup

/**
 * Posted on EventBus when an article or user changes. type: 1 like, 2 collect, 3 follow,
 * 4 article changed or deleted; value is the new state where there is one.
 */
data class EventInfo(var userId: String, var articleId: String, var type: Int, var value: Boolean = false)
