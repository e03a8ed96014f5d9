package com.raldador.beautymakeup.bean

/**
 * The login reply: the user's id and the token sent with every later request.
 */
data class LoginInfo(val userId: String, val token: String)
