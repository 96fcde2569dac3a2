package com.obvadex.optimize

/** 标记接口：实现它的 Sequence 是本包自己的序列（如 [EmptySequence]），不声明任何成员。 */
internal interface SequenceMarker<out T>
