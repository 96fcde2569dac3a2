/*
 * Response type with no fields beyond what BaseCustomViewModel provides.
 */
package com.obvadex.blindbox.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

public class BlindResetBean extends BaseCustomViewModel {
}
