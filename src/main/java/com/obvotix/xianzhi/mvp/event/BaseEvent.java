package com.obvotix.xianzhi.mvp.event;

/** Posted on EventBus tags such as "tag_home_data_change"; carries nothing. */
public class BaseEvent {
}
