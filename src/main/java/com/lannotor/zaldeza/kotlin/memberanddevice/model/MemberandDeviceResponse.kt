/*
 * Holds an optional RegisterResponse in a var, so it can be replaced after construction.
 */
package com.lannotor.zaldeza.kotlin.memberanddevice.model

data class MemberandDeviceResponse(var registerResponse: RegisterResponse?)
