/*
 * Creates the managed KBase from a file name and type through the KBFactory, so setKBFactory must
 * be called before either init.
 */
package de.gallelor.sbse.kontor.ontology.api;

import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.SchemaInfo;

public class SingleModelManager extends ModelManager {
	private KBFactory kBFactory;

	public void setKBFactory(KBFactory kBFactory) {
		this.kBFactory = kBFactory;
	}

	public void init(String filename, int type, boolean b) {
		kb = this.kBFactory.createKBase(filename, type);
	}

	public void init(String fileName, int type, boolean b, SchemaInfo kbInfo) {
		kb = this.kBFactory.createKBase(fileName, type);
		// kbInfo is passed where addImport expects a ModelInfo, so SchemaInfo must be assignable
		// to it.
		kb.addImport(kbInfo);
	}
}
