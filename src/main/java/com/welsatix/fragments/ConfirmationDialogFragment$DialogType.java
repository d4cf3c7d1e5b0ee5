package com.welsatix.fragments;

/** Type of the confirmation dialog. */
enum ConfirmationDialogFragment$DialogType
{
    /** Default dialog. */CONFIRMATION,
    /** Error message. */ERROR,
    /** Extra content. */EXTRA
}
