/*
 * Pairs an optional numeric id with the optional shot it refers to.
 */
package com.elrazo.bosszy.domain.entity

data class Like(
    val id: Int?,
    val shot: Shot?
)
