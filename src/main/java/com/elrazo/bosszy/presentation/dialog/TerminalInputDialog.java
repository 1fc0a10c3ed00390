/*
 * Dialog that collects a start and an end terminal number, typed in or filled from a scan, and
 * reports to the caller through three listener interfaces. onCreate sets the popup_terminal_manage
 * layout, sizes the window to full width and content height with the keyboard hidden at first,
 * then looks up the views and only after that wires their clicks. Confirm checks both trimmed
 * fields before calling ConfirmListener; the two scan icons call ScanListener with true for start
 * and false for end; reset clears both fields. setStartTerminal and setEndTerminal rely on the
 * bound views, so they work only after onCreate has run.
 */
package com.elrazo.bosszy.presentation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.elrazo.bosszy.R;
import com.xw.repo.XEditText;

public class TerminalInputDialog extends Dialog {

    private Button resetButton;
    private Button confirmButton;
    private XEditText startTerminalEdit;
    private XEditText endTerminalEdit;
    private ImageView scanStartImage;
    private ImageView scanEndImage;

    public void setNoOnclickListener(NoClickListener noClickListener) {
        this.noClickListener = noClickListener;
    }

    private NoClickListener noClickListener;

    public void setYesOnclickListener(ConfirmListener yesClickListener) {
        this.yesClickListener = yesClickListener;
    }

    private ConfirmListener yesClickListener;

    /**
     * 扫码器监听
     */
    private ScanListener scanListener;


    public void setScanListener(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    public TerminalInputDialog(Context context) {
        // The AllotDialog style applies from construction; the views do not exist until onCreate.
        super(context, R.style.AllotDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_terminal_manage);

        // Window settings follow setContentView; SOFT_INPUT_STATE_HIDDEN keeps the keyboard closed
        // on open, and ADJUST_PAN shifts the window instead of resizing it when the keyboard
        // appears.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setCanceledOnTouchOutside(true);

        // Views.
        this.bindViews();
        // bindListeners must come after bindViews, because it dereferences the view fields that
        // bindViews assigns.
        this.bindListeners();
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a ConfirmListener the tap does nothing, not even the empty-field checks.
                if (yesClickListener != null) {

                    // Trimming makes input of only spaces count as empty; for example "  123 " is
                    // passed on as "123".
                    String startTerminalNo = startTerminalEdit.getText().toString().trim();
                    String endTerminalNo = endTerminalEdit.getText().toString().trim();

                    // Start is checked first, so when both fields are empty only the start prompt
                    // is shown.
                    if (TextUtils.isEmpty(startTerminalNo)) {
                        Toast.makeText(getContext(), "请输入起始终端号", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (TextUtils.isEmpty(endTerminalNo)) {
                        Toast.makeText(getContext(), "请输入结束终端号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Both values arrive non-empty and as entered; start and end are not compared
                    // here.
                    yesClickListener.onConfirm(startTerminalNo, endTerminalNo);
                }
            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are cleared only when a NoClickListener has been set; it is told after.
                if (noClickListener != null) {
                    endTerminalEdit.setText("");
                    startTerminalEdit.setText("");
                    noClickListener.onReset();
                }
            }
        });

        scanEndImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != scanListener) {
                    // false selects the end field; its matching setter is setEndTerminal.
                    scanListener.onScan(false);
                }
            }
        });
        scanStartImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != scanListener) {
                    // true selects the start field; its matching setter is setStartTerminal.
                    scanListener.onScan(true);
                }
            }
        });
    }

    private void bindViews() {
        // Each of the six ids must exist in popup_terminal_manage, or its field stays null and
        // bindListeners throws a NullPointerException.
        resetButton = findViewById(R.id.btnReset);
        confirmButton = findViewById(R.id.btnConfirm);
        startTerminalEdit = findViewById(R.id.editTerminalStart);
        endTerminalEdit = findViewById(R.id.editTerminalEnd);
        scanStartImage = findViewById(R.id.imageScanStart);
        scanEndImage = findViewById(R.id.imageScanEnd);
    }

    public interface NoClickListener {
        /**
         * Called after the reset button has already emptied both fields.
         */
        void onReset();
    }

    public interface ConfirmListener {
        /**
         * Receives the two trimmed, non-empty terminal numbers, start first.
         */
        void onConfirm(String startTerminalNo, String endTerminalNo);
    }

    public interface ScanListener {
        /**
         * isStart is true from the start field's scan icon and false from the end field's.
         */
        void onScan(boolean isStart);
    }

    public void setStartTerminal(String masage) {
        // Needs onCreate to have run first; before that startTerminalEdit is null.
        startTerminalEdit.setTextEx(masage);
    }

    public void setEndTerminal(String masage) {
        // Needs onCreate to have run first; before that endTerminalEdit is null.
        endTerminalEdit.setTextEx(masage);
    }
}
