/*
 * Tab fragment that only inflates message_layout and inherits the ModelFrame helpers.
 */
package com.alvolia.www.lawyerclient.frame;

import com.alvolia.www.lawyerclient.R;

import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.message_layout)
public class MessageFrame extends ModelFrame {

}
