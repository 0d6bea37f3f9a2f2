/*
 * Contract for sending a message string and returning a string, with failures reported as
 * RuleException.
 */
package com.melvavio.fp.toprule.api.service;

import com.melvavio.fp.toprule.api.common.RuleException;

public interface ISendService
{

    public String sendMessage(String tcpMessage) throws RuleException;
    
}
