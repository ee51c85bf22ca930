/*
 * Starts the ontology API bundle with empty lifecycle callbacks and offers a console entry point
 * that prints a model's concepts and individuals. testModelManager builds a file-backed model
 * through SingleModelManager with the KAON2 factory and hands it to testModelReader, which prints
 * through the manager's schema and data readers before the model is closed.
 */
package de.gallelor.sbse.kontor.ontology.api.osgi;

import de.gallelor.sbse.kontor.ontology.api.DataReader;
import de.gallelor.sbse.kontor.ontology.api.ModelManager;
import de.gallelor.sbse.kontor.ontology.api.ModelType;
import de.gallelor.sbse.kontor.ontology.api.SchemaReader;
import de.gallelor.sbse.kontor.ontology.api.SingleModelManager;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.impl.kaon2.KBFactoryKAON2Impl;
import de.gallelor.sbse.kontor.ontology.api.service.ModelReaderService;
import de.gallelor.sbse.kontor.ontology.api.service.impl.ModelReaderServiceImplNew;

import java.util.List;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Activator is the basic class for the Ontology API Bundles. It is used to start the OSGI Bundle as well as
 * the test-class for testing and debugging the Ontology.
 *
 */
public class Activator implements BundleActivator {

    /**
     * Empty, so starting the bundle registers no service and opens no model.
     */
    public void start(BundleContext context) throws Exception {
    }

    /**
     * Empty to match start; nothing is held here that would need releasing.
     */
    public void stop(BundleContext context) throws Exception {
    }

    /**
     * Command-line entry; runs only the read-service check and lets any exception it throws end
     * the program.
     */
    public static void main(String[] args) throws Exception {
        testModelReaderService();
    }

    public static void testModelReaderService() throws Exception {
        // Uses the service implementation directly, without a ModelManager or factory; each list
        // prints as a header followed by one URI per line, so an empty list prints the header
        // alone.
        ModelReaderService dataReader = new ModelReaderServiceImplNew();
        System.out.println("DataReader: " + dataReader);
        System.out.println("============ Concepts ==============");
        List<Concept> conceptList = dataReader.getAllConcepts();
        for (Concept c : conceptList)
            System.out.println("ID: " + c.getURI());
        System.out.println("============ Individuals ==============");
        List<Individual> indList = dataReader.getAllIndividuals();
        for (Individual i : indList)
            System.out.println("ID: " + i.getURI());
    }

    public static void testModelManager() throws Exception {
        String fileName = "wsdl_schema_and_data.owl";
        // Calls run as factory, init, read, close, so all reading happens between init and close.
        SingleModelManager modelService = new SingleModelManager();
        modelService.setKBFactory(new KBFactoryKAON2Impl());
        // The third argument is not used by SingleModelManager.
        modelService.init(fileName, ModelType.OWL_FILE, false);
        testModelReader(modelService);
        System.out.println("============ ModelDump ==============");
        modelService.close();

    }

    public static void testModelReader(ModelManager modelService) throws Exception {
        // Both readers come from the same manager; concepts are listed from the schema side and
        // individuals from the data side, while only the data reader object is printed.
        DataReader dataReader = modelService.getDataReader();
        SchemaReader schemaReader = modelService.getSchemaReader();
        System.out.println("DataReader: " + dataReader);
        System.out.println("============ Concepts ==============");
        List<Concept> conceptList = schemaReader.getAllConcepts();
        for (Concept c : conceptList)
            System.out.println("ID: " + c.getURI());
        System.out.println("============ Individuals ==============");
        List<Individual> indList = dataReader.getAllIndividuals();
        for (Individual i : indList)
            System.out.println("ID: " + i.getURI());
    }
}
