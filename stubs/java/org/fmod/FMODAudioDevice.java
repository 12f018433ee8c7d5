// Stand-in for FMOD's audio device, which no registry serves: there is no audio device here, so
// start and stop do nothing.
package org.fmod;

public class FMODAudioDevice {
	public void start() {
	}

	public void stop() {
	}
}
