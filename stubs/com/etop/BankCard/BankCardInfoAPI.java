// Stand-in for the Etop bank card recogniser (com.etop.BankCard, a closed native SDK, not served by
// any registry): the card-number-to-bank table, which this host does not have.
package com.etop.BankCard;

public class BankCardInfoAPI {

    public void InitCardInfo() {
    }

    public void UninitCardInfo() {
    }

    /**
     * Fills bank name, bank code, card name and card type for a card number; nothing is known
     * here, so each is "".
     */
    public void GetCardInfo(char[] cardNo, String[] info) {
        for (int i = 0; i < info.length; i++) {
            info[i] = "";
        }
    }
}
