/*
 * Holds one KBase and forwards each reader, writer and lifecycle call to it. kb stays null until a
 * subclass assigns it, and every method except getKbase dereferences it.
 */
package de.gallelor.sbse.kontor.ontology.api;

public abstract class ModelManager {
	/**
	 * Assigned by SingleModelManager.init or by MultiModelManager.createKBase.
	 */
	protected KBase kb = null;

	public KBase getKbase() {
		return kb;
	}

	public AnnotationReader getAnnotationReader() {
		return kb.getAnnotationReader();
	}

	public DataReader getDataReader() {
		return kb.getDataReader();
	}

	public QueryReader getQueryReader() {
		return kb.getQueryReader();
	}

	public SchemaReader getSchemaReader() {
		return kb.getSchemaReader();
	}

	public SchemaWriter getSchemaWriter() {
		return kb.getSchemaWriter();
	}

	public DataWriter getDataWriter() {
		return kb.getDataWriter();
	}

	public EntityReader getEntityReader() {
		return kb.getEntityReader();
		
	}

	/**
	 * KBase.flush has an empty body, so this does nothing unless the KBase subclass overrides it.
	 */
	public void flush() {
		kb.flush();
		
	}

	public void close() {
		kb.close();		
	}

	public void close_unsaved() {
		kb.close_unsaved();
	}

	
}
