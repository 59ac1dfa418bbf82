package com.fenlevo.huyimalls.base;

import android.os.Bundle;

import com.fenlevo.huyimalls.utils.BGpsManager;
import com.calveno.yuyulib.base.BaseActivity;

public class MyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BGpsManager.getInstance().create(this);
    }


}
