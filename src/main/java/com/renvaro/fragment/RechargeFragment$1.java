package com.renvaro.fragment;

class RechargeFragment$1 {}
