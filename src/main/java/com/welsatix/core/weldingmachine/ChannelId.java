/*
 * Packs a user and a channel into one integer id: the user value is the tens part and the channel
 * is the units digit, so user value 3 with channel 4 gives id 34. Both constructors and isValidId
 * use the same isValidChannel check, which rejects an UNKNOWN user or a channel outside 0 to 9.
 * Equality and hashing use the same two fields.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.parameter.WeldingProcess;

public class ChannelId {
	private final User user;
	private final int channel;

	public static boolean isValidId(int id) {
		// Id 34 splits into User.fromValue(3) and channel 4. A negative id gives a negative
		// remainder (-5 % 10 is -5), which the range check then rejects.
		final User user = User.fromValue(id / 10);
		final int channel = id % 10;
		return isValidChannel(user, channel);
	}

	private static boolean isValidChannel(final User user, final int channel) {
		return user != User.UNKNOWN && channel >= 0 && channel < 10;
	}

	public ChannelId(final User user, final int channel) {
		if (!isValidChannel(user, channel)) {
			throw new IllegalArgumentException("Channel id cannot be instatiated using user " + user + " channel " + channel);
		}
		this.user = user;
		this.channel = channel;
	}

	public ChannelId(final int id) {
		// Splits the id the same way isValidId does, so an id that fails isValidId throws
		// IllegalArgumentException here.
		this(User.fromValue(id / 10), id % 10);
	}

	public int getId() {
		// Reverses the split: user value 3 and channel 4 give 3 * 10 + 4 = 34.
		return user.getValue() * 10 + channel;
	}

	public User getUser() {
		return user;
	}

	public int getChannel() {
		return channel;
	}

	public Mode getMode() {
		return user.getMode();
	}

	public WeldingProcess.Type getProcessType() {
		return getMode().toProcessType();
	}

	@Override
	public String toString() {
		return String.format("Channel%d/%s", channel, user);
	}

	@Override
	public boolean equals(final Object other) {
		boolean result;
		if (other == this) {
			result = true;
		} else if (!(other instanceof ChannelId)) {
			result = false;
		} else {
			final ChannelId otherChannelId = (ChannelId)other;
			result = user.equals(otherChannelId.user) && channel == otherChannelId.channel;
		}

		return result;
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + user.hashCode();
		result = 31 * result + channel;
		return result;
	}
}
