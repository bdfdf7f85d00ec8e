/*
 * Wraps a platform Dialog that shows a title, a message and one or two buttons from a layout
 * resource, and forwards button presses to a CustomDialogClickListener that receives this wrapper.
 * The constructor builds everything, so a caller only sets the listener and calls show. After the
 * first layout pass a listener scales the whole view tree through UiScaling, and on the next pass
 * it makes the buttons equally wide. Two flags track which of those passes is due.
 */
package com.branero.wordentify_warofwords.utilities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branero.wordentify_warofwords.R;
import com.branero.wordentify_warofwords.listeners.CustomDialogClickListener;

import java.util.ArrayList;

public class CustomDialog {
	
	Context context;
	Dialog dialog;
	Window window;
	LinearLayout layout;
	Button okButton;
	Button cancelButton;
	boolean ready = false;
	private CustomDialogClickListener clickListener;
	private String title;
	private String message;
	private String button1Text;
	private String button2Text;
	/**
	 * True until the first layout pass has run the scaling; buttonLayoutPending then takes over
	 * for the following pass.
	 */
	boolean layoutPending = false;
	boolean buttonLayoutPending = false;
	
	/**
	 * Holds the OK button and, when a second label was given, the cancel button, in that order;
	 * ButtonSize equalizes exactly these.
	 */
	ArrayList<Button> buttons;
	
	UiScaling uiScaling;
	
	public CustomDialog(Context context, String title, String message, String button1Text, String button2Text){
		this.context = context;
		this.title = title;
		this.message = message;
		this.button1Text = button1Text;
		this.button2Text = button2Text;
		this.ready = false;
		
		buttons = new ArrayList<Button>();
		buildDialog();
	}
	
	private void buildDialog(){
		dialog = new Dialog(context);
		// Not cancelable by default, so back presses do not close it until setCancelable(true) is
		// called.
		dialog.setCancelable(false);
		
    	window = dialog.getWindow();
    	window.setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, 
  			  WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

    	//This is really important to prevent 
    	//the title bar from being automatically added by the system
    	window.requestFeature(Window.FEATURE_NO_TITLE);
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService
				               (Context.LAYOUT_INFLATER_SERVICE);
		layout = (LinearLayout)inflater.inflate(R.layout.custommessagedialog, null);
		
		// setContentView comes after requestFeature because the platform rejects feature requests
		// once content has been added.
		dialog.setContentView(layout);
		
		uiScaling = new UiScaling(context);
		
		TextView tv = (TextView)layout.findViewById(R.id.txtTitle);
		tv.setText(title);
		
		TextView tv2 = (TextView)layout.findViewById(R.id.txtDescription);
		tv2.setText(message);
		
		okButton = (Button)layout.findViewById(R.id.btnOK);
		buttons.add(okButton);
		okButton.setText(button1Text);
		okButton.setPadding(20, 10, 20, 10);
		// A null second label means a single-button dialog: cancelButton stays null and only
		// okButton is in buttons.
		if (button2Text != null){
			cancelButton = (Button)layout.findViewById(R.id.btnCancel);
			buttons.add(cancelButton);
			cancelButton.setText(button2Text);
			cancelButton.setPadding(20, 10, 20, 10);
		}
		else{
			layout.findViewById(R.id.divider).setVisibility(View.GONE);
			layout.findViewById(R.id.buttonLayout).setLayoutParams(new LinearLayout.LayoutParams(
																	LinearLayout.LayoutParams.MATCH_PARENT, 
																	LinearLayout.LayoutParams.MATCH_PARENT));
		}
		
		okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onButton1Click(v);
            }
        });

		if (button2Text != null){
			cancelButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	                onButton2Click(v);
	            }
	        });
		}
		else{
			// Single-button dialog: hide the second button and let the button row fill the space
			layout.findViewById(R.id.divider).setVisibility(View.GONE);
			layout.findViewById(R.id.btnCancel).setVisibility(View.GONE);
			layout.findViewById(R.id.buttonLayout).setLayoutParams(new LinearLayout.LayoutParams(
																	LinearLayout.LayoutParams.MATCH_PARENT, 
																	LinearLayout.LayoutParams.MATCH_PARENT, 2.0f));
		}
		
		// Set before the listener is registered so that its first call takes the scaling branch.
		layoutPending = true;
        okButton.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            @SuppressLint("NewApi")
            public void onGlobalLayout() {
            	Log.logInfo(true, "CustomDialog", "VTO - 2,Called", 0);
            	// On the first pass the listener removes itself from okButton and adds itself
            	// again on buttons.get(0), which is the same button, so one more layout pass
            	// reaches the second branch.
            	if (layoutPending){
            		//removeOnGlobalLayoutListener was added in API 16
	            	if (android.os.Build.VERSION_CODES.JELLY_BEAN == android.os.Build.VERSION.SDK_INT) {
			            okButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			        	Log.logInfo(true, "CustomDialog", "VTO - 2,Removing", 0);
			        } else {
			            okButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			        	Log.logInfo(true, "CustomDialog", "VTO - 2,Removing -old", 0);
			        }
	            	layoutPending = false;
	            	buttonLayoutPending = true;
	            	buttons.get(0).getViewTreeObserver().addOnGlobalLayoutListener(
	            		      this);
	            	//This is where I do manual scaling
	            	uiScaling.scaleViewTree(context, layout);
            	}
            	else if (buttonLayoutPending){
            		
	            	if (android.os.Build.VERSION_CODES.JELLY_BEAN == android.os.Build.VERSION.SDK_INT) {
	            		buttons.get(0).getViewTreeObserver().removeOnGlobalLayoutListener(this);
			        } else {
			            buttons.get(0).getViewTreeObserver().removeGlobalOnLayoutListener(this);
			        }
            		
            		buttonLayoutPending = false;
            		// Runs on the pass after scaling, so the widths it measures are the scaled
            		// ones; with a single button it sets that button to its own width.
            		ButtonSize.equalizeWidths(buttons);
            	}
            }
        });
	}
	
	/**
	 * Presses do nothing until setClickListener has been called, and the dialog is not dismissed
	 * here, so the listener has to call dismiss.
	 */
	final void onButton1Click(View v){
		if (clickListener != null){
			clickListener.button1Click(this);
		}
	}
	
	final void onButton2Click(View v){
		if (clickListener != null){
			clickListener.button2Click(this);
		}
	}
	
	public void dismiss(){
		// The isShowing check makes a repeated call, or a call before show, do nothing.
		if (dialog.isShowing()){
			dialog.dismiss();
		}
	}

	public void setClickListener(
			CustomDialogClickListener customDialogClickListener) {
		this.clickListener = customDialogClickListener;
	}

	public void setCancelable(boolean b) {
		dialog.setCancelable(b);
	}

	public void show() {
		dialog.show();
	}
}
