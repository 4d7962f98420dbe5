/*
 * One error detail: code is non-null, while message and userMessage may be null.
 */
package org.kp.mdk.kpconsumerauth.model

data class TempPasswordErrorDetail(
    
        
        var code: String,
    
        
        var message: String?,
    
            
        var userMessage: String?
)
