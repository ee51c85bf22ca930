/*
 * Creates knowledge bases backed by KAON2: createKBase passes only the namespace to KBaseKAON2Impl
 * and ignores options, while createVirtualKBase uses its no-argument constructor.
 */
package de.gallelor.sbse.kontor.ontology.api.impl.kaon2;

import de.gallelor.sbse.kontor.ontology.api.KBFactory;
import de.gallelor.sbse.kontor.ontology.api.KBase;

/**
 * KAON2 implementation of the {@link KBFactory} interface
 * 
 */
public class KBFactoryKAON2Impl implements KBFactory {

	@Override
	public void register(int options) {
	}

	@Override
	public KBase createKBase(String namespace, int options) {
		return new KBaseKAON2Impl(namespace);
	}

	@Override
	public KBase createVirtualKBase() {
		return new KBaseKAON2Impl();
	}
}
