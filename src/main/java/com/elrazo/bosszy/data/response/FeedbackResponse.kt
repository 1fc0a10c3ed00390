/*
 * Declares a reply type that has no fields or members.
 */
package com.elrazo.bosszy.data.response

class FeedbackResponse
