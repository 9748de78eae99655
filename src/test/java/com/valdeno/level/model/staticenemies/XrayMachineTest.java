/*
 * Steps an X-ray machine in 0.02 s frames against a mocked fly and times two strikes: the first
 * from the start, the second from the moment the machine last turned idle.
 */
package com.valdeno.level.model.staticenemies;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import com.valdeno.level.model.Fly;

import org.junit.Test;

public class XrayMachineTest {

	/** The begin time delays only the first strike; later strikes come 1 s after each idle. */
	@Test
	public void theBeginTimeOffsetsOnlyTheFirstStrike() {
		XrayMachine machine = new XrayMachine("xray", 0, 0, 0, false, 0, 0, 10, 10, 0.5f);
		Fly fly = mock(Fly.class);
		float idleAt = 0, firstStrike = -1, secondStrike = -1;
		// 300 steps give at most 6 s of game time, and the loop ends early once the second strike
		// is timed.
		for (int i = 0; i < 300 && secondStrike < 0; i++) {
			boolean wasIdle = machine.isIdle;
			machine.update(0.02f);
			machine.attackCheck(fly);
			// A strike begins on a step that starts idle and ends with an attack executing.
			if (wasIdle && machine.isAttackExecuting) {
				if (firstStrike < 0) {
					firstStrike = machine.stateTime;
				} else {
					secondStrike = machine.stateTime - idleAt;
				}
			}
			if (!wasIdle && machine.isIdle) {
				idleAt = machine.stateTime;
			}
		}
		assertEquals(1.5f, firstStrike, 0.03f);
		assertEquals(1.0f, secondStrike, 0.03f);
	}
}
