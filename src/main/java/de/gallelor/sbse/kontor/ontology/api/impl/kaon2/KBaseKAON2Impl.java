package de.gallelor.sbse.kontor.ontology.api.impl.kaon2;

import de.gallelor.sbse.kontor.ontology.api.AnnotationReader;
import de.gallelor.sbse.kontor.ontology.api.DataReader;
import de.gallelor.sbse.kontor.ontology.api.DataWriter;
import de.gallelor.sbse.kontor.ontology.api.EntityReader;
import de.gallelor.sbse.kontor.ontology.api.KBase;
import de.gallelor.sbse.kontor.ontology.api.QueryReader;
import de.gallelor.sbse.kontor.ontology.api.SchemaReader;
import de.gallelor.sbse.kontor.ontology.api.SchemaWriter;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.ModelInfo;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.PrefixMapping;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.semanticweb.kaon2.api.DefaultOntologyResolver;
import org.semanticweb.kaon2.api.KAON2Connection;
import org.semanticweb.kaon2.api.KAON2Exception;
import org.semanticweb.kaon2.api.KAON2Manager;
import org.semanticweb.kaon2.api.Ontology;
import org.semanticweb.kaon2.api.formatting.OntologyFileFormat;

/**
 * This class is implementing the KBase class, providing access to the ontology data
 */
public class KBaseKAON2Impl extends KBase {

	// HERE ARE VARIABLES

	// the ontology
	private Ontology ontology;

	// the kaon2 connection with resolver
	private KAON2Connection connection;
	private DefaultOntologyResolver resolver;

	// indicates if the ontology has changed
	private boolean changed;

	// We need a filename for writing back the ontology
	private String fileName = "C://tmp/kontor_vkb.owl";

	// here we have to define all modules that will be available
	private SchemaWriter schemaWriter;
	private DataWriter dataWriter;
	private SchemaReader schemaReader;
	private DataReader dataReader;
	private QueryReader queryReader;
	private AnnotationReader annotationReader;

	/** Initialise the dataset and the modules */
	public KBaseKAON2Impl(String fileName) {
		// The module constructors get this instance, so they are built before the ontology is
		// opened and must not use it while being constructed.
		super();

		// Modules come first; the ontology is opened only after that, using the given file path.
		initModules();
		initModel(fileName);
	}

	/**
	 * Calls initModules and intiModel internally, the latter with a default
	 * ontology.
	 */
	public KBaseKAON2Impl() {
		super();

		initModules();
		initModel();
	}

	/**
	 * Initialise the different modules of the ontology API (readers)
	 */
	private void initModules() {
		// Initialise the writers
		this.schemaWriter = new SchemaWriterKAON2Impl(this);
		this.dataWriter = new DataWriterKAON2Impl(this);
		// Initialise the readers
		this.dataReader = new DataReaderKAON2Impl(this);
		this.schemaReader = new SchemaReaderKAON2Impl(this);
		this.queryReader = new QueryReaderKAON2Impl(this);
		this.annotationReader = new AnnotationReaderKAON2Impl(this);
	}

	/**
	 * Opens the ontology from the given file, or creates it if the file does
	 * not exist yet
	 */
	private void initModel(String fileName) {
		// The path is stored before the early return, so save() writes to the file passed here
		// even when an ontology already exists.
		this.fileName = fileName;

		// if the ontology is already initialised, we can directly return
		if (this.ontology != null) {
			return;
		}

		// ok, here we create an ontology, register it in the ontology resolver
		// so that
		// it can be referenced by other ontologies as well
		try {
			// Each call opens a fresh connection and resolver. addImports later registers every
			// import in this same resolver.
			this.connection = KAON2Manager.newConnection();
			this.resolver = new DefaultOntologyResolver();
			this.connection.setOntologyResolver(resolver);

			// here we check if the file already exists, maybe we can load it.
			if (new File(fileName).exists())
				this.ontology = connection
						.openOntology("file:" + fileName, new HashMap());
			else {
				// otherwise we create a new ontology
				this.ontology = connection.createOntology("file:" + fileName,
						new HashMap());
				System.out.println("-----created new ontology file: "
						+ this.fileName);
			}

		} catch (Exception e) {
			// If opening or creating fails, no knowledge base is made without an ontology.
			throw new IllegalArgumentException("File: " + fileName + " not opened: " + e);
		}

	}

	/**
	 * Opens the ontology from the default file, or creates it if the file does
	 * not exist yet
	 */
	private void initModel() {
		// This uses the default path held in the field, not a parameter.
		String fileName = this.fileName;

		// ok, here we create an ontology, register it in the ontology resolver
		// so that
		// it can be referenced by other ontologies as well
		try {
			this.connection = KAON2Manager.newConnection();
			this.resolver = new DefaultOntologyResolver();
			this.connection.setOntologyResolver(resolver);

			// here we check if the file already exists, maybe we can load it.
			if (new File(fileName).exists()) {
				this.ontology = connection
						.openOntology("file:" + fileName, new HashMap());
				System.out.println("-----opened existing ontology file: "
						+ fileName);
			} else {
				// otherwise we create a new ontology
				this.ontology = connection.createOntology("file:" + fileName,
						new HashMap());
				System.out.println("-----created new ontology file: " + fileName);
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("File: " + fileName + " not opened: " + e);
		}

	}

	/**
	 * Imports another ontology into the actual model. We have to take ontology
	 * resolver into account
	 */
	@Override
	public void addImport(ModelInfo vModel) {
		// A single model is wrapped in a list so that registration and the index rebuild happen in
		// one place.
		List<ModelInfo> modelList = new ArrayList<ModelInfo>();
		modelList.add(vModel);
		addImports(modelList);
	}

	/**
	 * Imports another ontology into the actual model. We have to take ontology
	 * resolver into account
	 */
	@Override
	public void addImports(List<ModelInfo> modelList) {

		// try to register ontology and add to imports
		try {
			// The models are handled in list order: each is registered, opened and added before
			// the next one. An empty list imports nothing but still rebuilds the index.
			Iterator<ModelInfo> modelInfoIt = modelList.iterator();

			while (modelInfoIt.hasNext()) {

				// extract the actual model
				ModelInfo currentModel = modelInfoIt.next();

				// and register it within the resolver
				String currentPhysURI = resolver.registerOntology("file:"
						+ currentModel.getPhysicalPath());
				// The ontology is opened through the URI the resolver returned, not through the
				// raw path.
				Ontology importedOntology = connection.openOntology(
						currentPhysURI, new HashMap());

				// and add the imported ontology to the actual ontology
				this.ontology.addToImports(importedOntology);
			}
		} catch (KAON2Exception e) {
			// If one import fails, the loop stops there. Models handled before it stay imported
			// and the rest are skipped.
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// Now, we have to reinitialise the index
		super.initIndex();
	}

	/**
	 * Returns the ontology
	 */
	public Ontology getOntology() {
		return this.ontology;
	}

	/**
	 * Flushes the model (writes it back to the persistant storage), optionally
	 * dumping it to the console first
	 */
	public void flush(boolean dump) {
		// The dump is taken before saving, so it shows exactly the state that is about to be
		// written.
		if (dump) {
			System.out.println(this.dumpModel());
		}
		flush();
	}

	@Override
	public void flush() {
		save();
	}

	/**
	 * Writes the ontology back to the file
	 */
	private void save() {
		try {
			// This overwrites the file at fileName as OWL RDF in UTF-8. A failure is thrown on,
			// so callers learn that the changes were not saved.
			this.ontology.saveOntology(OntologyFileFormat.OWL_RDF, new File(
					this.fileName), "UTF-8");
			System.out.println("Ontology saved to: " + this.fileName);
		} catch (KAON2Exception | IOException | InterruptedException e) {
			throw new IllegalStateException("Ontology not saved to: " + this.fileName + ": " + e);
		}
	}

	/**
	 * Close modules and the dataset
	 */
	@Override
	public void close_unsaved() {
		// and kill the index and stuff
		super.close_unsaved();

		// after the kbase has been reset, we have to close the connection.
		try {
			// The isOpen check lets close run again without closing an already closed connection.
			if (this.connection.isOpen()) {
				this.connection.close();
			}
		} catch (KAON2Exception e) {
			e.printStackTrace();
		}
		// And we remove all references, they will be created in initModules
		// again
		this.dataWriter = null;
		this.dataReader = null;
		this.schemaWriter = null;
		this.schemaReader = null;
		this.queryReader = null;
		this.annotationReader = null;
	}

	@Override
	public void close() {
		// and kill the index and stuff
		super.close();

		// ok, we write the changes into the file
		this.save();

		// after the kbase has been reset, we have to close the connection.
		try {
			if (this.connection.isOpen()) {
				this.connection.close();
			}
		} catch (KAON2Exception e) {
			e.printStackTrace();
		}
		// And we remove all references, they will be created in initModules
		// again
		this.dataWriter = null;
		this.dataReader = null;
		this.schemaWriter = null;
		this.schemaReader = null;
		this.queryReader = null;
		this.annotationReader = null;

	}

	/**
	 * Method for debugging, dumps the current model to a string
	 */
	public String dumpModel() {

		// The model is serialised into memory only, and no file is written. If serialising fails,
		// the partial or empty buffer content is returned.
		StringWriter sw = new StringWriter();

		try {
			this.ontology.saveOntology(OntologyFileFormat.OWL_RDF, sw, "UTF-8");
		} catch (KAON2Exception e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		return sw.getBuffer().toString();
	}

	// GETTER METHODS

	@Override
	public AnnotationReader getAnnotationReader() {
		return this.annotationReader;
	}

	@Override
	public DataReader getDataReader() {
		return this.dataReader;
	}

	@Override
	public DataWriter getDataWriter() {
		return this.dataWriter;
	}

	@Override
	public QueryReader getQueryReader() {
		return this.queryReader;
	}

	@Override
	public SchemaReader getSchemaReader() {
		return this.schemaReader;
	}

	@Override
	public SchemaWriter getSchemaWriter() {
		return this.schemaWriter;
	}

	@Override
	public boolean isChanged() {
		return changed;
	}

	@Override
	public void setChanged(boolean changed) {
		// The flag is only stored here; save() writes regardless of its value.
		this.changed = changed;
	}

	@Override
	public EntityReader getEntityReader() {
		// This always returns null.
		return null;
	}

	@Override
	public void setPrefixMappings(List<PrefixMapping> prefixMappings) {
	}
}
