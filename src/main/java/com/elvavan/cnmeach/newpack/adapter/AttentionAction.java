package com.elvavan.cnmeach.newpack.adapter;

//关注:一键关注
//招呼:一键招呼
public enum AttentionAction { ATTENTION,GREET }
