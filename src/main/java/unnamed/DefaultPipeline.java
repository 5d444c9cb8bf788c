/*
 * Builds a pipeline in mode 1 whose three steps are added in order: ProcessorStep(2), DefaultStep,
 * ProcessorStep(1).
 */
package unnamed;

public class DefaultPipeline extends BasePipeline {

    public DefaultPipeline() {
        setMode(1);
        addStep(new ProcessorStep(2));
        addStep(new DefaultStep());
        addStep(new ProcessorStep(1));
    }
}
