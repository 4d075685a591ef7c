package com.renvaro;
