#!/usr/bin/env bash
# Regenerates the flat, locked library list of android-libs/pom.xml (downloads POMs and .module files only).
K=2.0.21   # = <kotlin.version>
exec python3 "$(dirname "$0")/aar-lock.py" --pom "$(dirname "$0")/../android-libs/pom.xml" \
  androidx.appcompat:appcompat:1.7.1 androidx.constraintlayout:constraintlayout:2.2.1 \
  androidx.recyclerview:recyclerview:1.3.2 androidx.viewpager2:viewpager2:1.1.0 androidx.databinding:viewbinding:8.1.4 \
  com.google.android.material:material:1.12.0 com.google.dagger:hilt-android:2.48.1 com.alibaba:arouter-api:1.5.2 \
  com.github.bumptech.glide:glide:4.16.0 com.blankj:utilcodex:1.31.1 io.github.cymchad:BaseRecyclerViewAdapterHelper:3.0.14 \
  io.github.youth5201314:banner:2.2.3 io.github.scwang90:refresh-layout-kernel:2.1.0 \
  com.geyifeng.immersionbar:immersionbar:3.2.2 io.github.lucksiege:pictureselector:v3.11.1 com.airbnb.android:lottie:6.4.0 \
  com.squareup.okhttp3:okhttp:4.12.0 io.reactivex.rxjava3:rxjava:3.1.8 io.reactivex.rxjava3:rxandroid:3.0.2 \
  com.google.code.gson:gson:2.10.1 com.tencent.mm.opensdk:wechat-sdk-android:6.8.34 com.aliyun.dpa:oss-android-sdk:2.9.21 \
  org.aspectj:aspectjrt:1.9.22 org.jetbrains.kotlinx:kotlinx-coroutines-android:1.7.3 \
  --exclude androidx.databinding:databinding-runtime com.android.support:* android.arch.lifecycle:* android.arch.core:* \
  --pin org.jetbrains.kotlin:kotlin-stdlib:$K org.jetbrains.kotlin:kotlin-stdlib-jdk7:$K \
        org.jetbrains.kotlin:kotlin-stdlib-jdk8:$K org.jetbrains.kotlin:kotlin-stdlib-common:$K
