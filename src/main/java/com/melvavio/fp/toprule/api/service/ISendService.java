package com.melvavio.fp.toprule.api.service;

public interface ISendService
{

    public String sendMessage(String tcpMessage);
    
}
