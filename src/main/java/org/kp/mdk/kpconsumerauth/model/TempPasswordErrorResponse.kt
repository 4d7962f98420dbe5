/*
 * Error body pairing a non-null code and messages with a list of TempPasswordErrorDetail entries.
 */
package org.kp.mdk.kpconsumerauth.model

class TempPasswordErrorResponse (
    
        
        var code: String,
    
        
        var message: String,
    
            
        var userMessage: String,
    
        
        var details: List<TempPasswordErrorDetail>
)
