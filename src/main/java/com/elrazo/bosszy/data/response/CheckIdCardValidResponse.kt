package com.elrazo.bosszy.data.response

/**
 * Description: 身份证校验结果, the reply carries only the common fields.
 */
class CheckIdCardValidResponse : BaseResponse()
