package com.obvadex.optimize

/** View 事件的基类（如 [ViewAttachDetachedEvent]）；不声明 view，由各事件自己带。 */
abstract class ViewEvent
