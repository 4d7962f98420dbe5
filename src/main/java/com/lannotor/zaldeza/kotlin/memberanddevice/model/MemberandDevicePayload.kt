/*
 * Wraps an optional RegisterRequest as the outer object of a payload.
 */
package com.lannotor.zaldeza.kotlin.memberanddevice.model

data class MemberandDevicePayload(val registerRequest: RegisterRequest?)
