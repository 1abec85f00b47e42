/*
 * Reports a type choice. It casts data to TypeChoiceData, notifies the owner's listener with the
 * position, the owner and the choice, then stores the position as the view's checkedType.
 */
package com.jalletia.util;

class TypeChoiceRunnable implements Runnable {

	final TypeChoiceView.TypeChoiceSelector owner;

	private final Object data;

	TypeChoiceRunnable(TypeChoiceView.TypeChoiceSelector owner, Object data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public void run() {
		TypeChoiceView.TypeChoiceData choice = (TypeChoiceView.TypeChoiceData) data;
		
		if (owner.listener != null) {
			owner.listener.onChoice(owner.position, owner, choice);
		}
		// Set after the callback, so inside onChoice checkedType still holds the previous choice.
		owner.view.checkedType = owner.position;
	}

}
